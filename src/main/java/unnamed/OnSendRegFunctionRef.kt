/*
 * Function-reference object that, given a channel, a select instance and an element, registers the
 * channel's send clause with the select. The shared instance carries the reference's arity of 3,
 * owner class, name and JVM signature.
 */
package unnamed

import kotlin.jvm.internal.FunctionReferenceImpl

import kotlinx.coroutines.selects.SelectInstance

class OnSendRegFunctionRef(
    arity: Int,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : FunctionReferenceImpl(arity, owner, name, signature, flags),
    Function3<SelectableSendChannel<*>, SelectInstance<*>, Any?, Unit> {
    override fun invoke(p0: SelectableSendChannel<*>, select: SelectInstance<*>, element: Any?) {
        p0.registerSendClause(select, element)
    }

    companion object {
        val instance = OnSendRegFunctionRef(
            3,
            SelectableSendChannel::class.java,
            "onSendRegFunction",
            "onSendRegFunction(Lkotlinx/coroutines/selects/SelectInstance;Ljava/lang/Object;)V",
            0,
        )
    }
}
