/*
 * Bundles several small function bodies into one class: constructorParam picks the body invoke
 * runs against the captured list. The modes return the list, set it as custom accessibility
 * actions, call each stored function with the argument, render parameter failures as compact JSON,
 * test membership, or, for any other value, report whether a number falls outside the list's
 * indices.
 */
package unnamed

import androidx.compose.ui.semantics.CustomAccessibilityAction
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.customActions
import kotlin.jvm.internal.Lambda
import org.http4k.format.Json
import org.http4k.lens.Failure

@Suppress("UNCHECKED_CAST")
class MultiModeLambda(
	val paramTypeB: List<*>,
	val constructorParam: Int
) :
	Lambda<Any?>(1),
	Function1<Any?, Any?> {

	override fun invoke(p1: Any?): Any? = when (constructorParam) {
		0 -> {
			paramTypeB
		}

		1 -> {
			(p1 as SemanticsPropertyReceiver).customActions = paramTypeB as List<CustomAccessibilityAction>
			Unit
		}

		2 -> {
			val functions = paramTypeB as List<Function1<Any?, Any?>>
			functions.forEach { it(p1) }
		}

		3 -> {
			val json = p1 as Json<Any?>
			val message = "message" to json.string("Missing/invalid parameters")
			val errorsList = paramTypeB as List<Failure>

			val errorsListJson = errorsList.map { errors ->
				json.obj(
					"name" to json.string(errors.meta.name),
					"type" to json.string(errors.meta.location),
					"datatype" to json.string(errors.meta.paramMeta.value),
					"required" to json.boolean(errors.meta.required),
					"reason" to json.string(errors.javaClass.simpleName)
				)
			}

			json.compact(json.obj(message, "params" to json.array(errorsListJson)))
		}

		4 -> {
			paramTypeB
		}

		5 -> {
			paramTypeB.contains(p1)
		}

		else -> {
			val itemIndex = (p1 as Number).toInt()
			// With a list of size 3, the indices 3 and -1 give true, and 0 through 2 give false.
			itemIndex !in 0 until paramTypeB.size
		}
	}
}
