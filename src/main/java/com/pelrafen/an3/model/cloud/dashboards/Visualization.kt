/*
 * Holds the settings of one dashboard widget's visualization as a Gson-mapped,
 * java.io-Serializable value, with equals, hashCode and toString written by hand over every
 * property except size. The nested Deserialiser parses the JSON in two passes. First it maps the
 * body with a plain Gson, and if that throws it falls back to an all-default instance. Then it
 * sets op, ops and field from the raw "op" and "field" keys. It also reads a "dialog" object again
 * through the calling Gson's context, so the nested Dashboard is built with that instance's
 * registered adapters.
 */
package com.pelrafen.an3.model.cloud.dashboards

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName
import com.google.gson.reflect.TypeToken
import java.io.Serializable
import java.lang.reflect.Type

/**
 * Every parameter has a default, so Kotlin gives the class a no-argument constructor, and Gson
 * keeps these defaults for any key the JSON lacks. The op, ops and field properties are mapped to
 * the _ignore keys, so Gson writes them under those names. Deserialiser reads them from "op" and
 * "field" instead. The var properties can be changed after parsing, and copy still carries size
 * along.
 */
data class Visualization (
    @SerializedName("op_ignore") val op: String = "",
    @SerializedName("ops_ignore") val ops: List<String> = listOf(),
    @SerializedName("field_ignore") val field: String = "",
    @SerializedName("rows") val rows: String = "",
    @SerializedName("values") val values: String = "",
    @SerializedName("columns") val columns: String = "",
    @SerializedName("x") val x: String = "",
    @SerializedName("y") val y: String = "",
    @SerializedName("brush") val brush: Boolean = false,
    @SerializedName("series") val series: String = "",
    @SerializedName("image") val image: String = "",
    @SerializedName("defaultText") var defaultText: String = "",
    @SerializedName("hidden") val hidden: List<String> = listOf(),
    @SerializedName("ccw") var ccw: Boolean = false,
    @SerializedName("angle") var angle: Int = 0,
    @SerializedName("centerLabel") var centerLabel: String = "",
    @SerializedName("colors") var colors: List<ColorItem> = listOf(),
    @SerializedName("legend") var legend: String = "",
    @SerializedName("subtitle") var subtitle: String = "",
    @SerializedName("title") var title: String = "",
    @SerializedName("chartType") var chartType: String = "",
    @SerializedName("operations") val operations: List<Operation> = listOf(),
    @SerializedName("decimalPoints") val decimalPoints: Double? = 1.0,
    @SerializedName("referenceText") val referenceText: String = "",
    @SerializedName("referenceValue") val referenceValue: String = "0.0",
    @SerializedName("referenceOp") val referenceOp: String = "",
    @SerializedName("initial") var initial: Double = 0.0,
    @SerializedName("forbidNegativeValues") val forbidNegativeValues: Boolean = false,
    @SerializedName("cardAction") var cardAction: String = "",
    @SerializedName("action") val action: String = "",
    @SerializedName("dialog") var dialog: Dashboard? = Dashboard(),
    @SerializedName("attach") val attach: String = "",
    @SerializedName("attachType") val attachType: String = "",
    @SerializedName("constant") val constant: Float = 0f,
    @SerializedName("calculation") val calculation: String = "",
    @SerializedName("totalId") val totalId: String = "",
    @SerializedName("fields") val fields: List<String> = listOf(),
    @SerializedName("link") var link : String = "",
    // The widget's size as the dashboard screen sets it.
    @SerializedName("size") var size: Style.Size = Style.Size(),
): Serializable {

    // Folds the properties that equals compares into one number and leaves out size, so two
    // widgets that differ only in size share a hash and also compare equal. Each step multiplies
    // the running value by 31 and adds the next hash. For example, a running value of 2 and a next
    // hash of 5 give 67, so reordering these lines changes every hash.
    override fun hashCode(): Int {
        var result = op.hashCode()
        result = 31 * result + ops.hashCode()
        result = 31 * result + field.hashCode()
        result = 31 * result + rows.hashCode()
        result = 31 * result + values.hashCode()
        result = 31 * result + columns.hashCode()
        result = 31 * result + x.hashCode()
        result = 31 * result + y.hashCode()
        result = 31 * result + brush.hashCode()
        result = 31 * result + series.hashCode()
        result = 31 * result + image.hashCode()
        result = 31 * result + defaultText.hashCode()
        result = 31 * result + hidden.hashCode()
        result = 31 * result + ccw.hashCode()
        result = 31 * result + angle.hashCode()
        result = 31 * result + centerLabel.hashCode()
        result = 31 * result + colors.hashCode()
        result = 31 * result + legend.hashCode()
        result = 31 * result + subtitle.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + chartType.hashCode()
        result = 31 * result + operations.hashCode()
        // decimalPoints is nullable, and Kotlin's hashCode on a null value gives 0, the same
        // result as the explicit elvis used for dialog below.
        result = 31 * result + decimalPoints.hashCode()
        result = 31 * result + referenceText.hashCode()
        result = 31 * result + referenceValue.hashCode()
        result = 31 * result + referenceOp.hashCode()
        // Double and Float hash by their bit pattern, which matches the compareTo checks in
        // equals: there two NaN values count as equal and 0.0 differs from -0.0.
        result = 31 * result + initial.hashCode()
        result = 31 * result + forbidNegativeValues.hashCode()
        result = 31 * result + cardAction.hashCode()
        result = 31 * result + action.hashCode()
        result = 31 * result + (dialog?.hashCode() ?: 0)
        result = 31 * result + attach.hashCode()
        result = 31 * result + attachType.hashCode()
        result = 31 * result + constant.hashCode()
        result = 31 * result + calculation.hashCode()
        result = 31 * result + totalId.hashCode()
        result = 31 * result + fields.hashCode()
        result = 31 * result + link.hashCode()
        return result
    }

    // Lists every property except size, in declaration order, so logged output never shows the
    // widget's size.
    override fun toString(): String {
        return "Visualization(op=$op, ops=$ops, field=$field, rows=$rows, values=$values, columns=$columns, " +
                "x=$x, y=$y, brush=$brush, series=$series, image=$image, defaultText=$defaultText, hidden=$hidden, " +
                "ccw=$ccw, angle=$angle, centerLabel=$centerLabel, colors=$colors, legend=$legend, subtitle=$subtitle, " +
                "title=$title, chartType=$chartType, operations=$operations, decimalPoints=$decimalPoints, referenceText=$referenceText, " +
                "referenceValue=$referenceValue, referenceOp=$referenceOp, initial=$initial, forbidNegativeValues=$forbidNegativeValues, " +
                "cardAction=$cardAction, action=$action, dialog=$dialog, attach=$attach, attachType=$attachType, constant=$constant, " +
                "calculation=$calculation, totalId=$totalId, fields=$fields, link=$link)"
    }

    // Checks the same properties as hashCode, in the same order, so equal objects always hash
    // alike. size is not checked.
    override fun equals(other: Any?): Boolean {
        return if (this === other) {
            true
        } else if (other is Visualization) {
            // initial and constant go through compareTo rather than ==, which keeps their equality
            // in step with their bit-pattern hashes.
            this.op == other.op && this.ops == other.ops && this.field == other.field &&
                    this.rows == other.rows && this.values == other.values &&
                    this.columns == other.columns && this.x == other.x && this.y == other.y &&
                    this.brush == other.brush && this.series == other.series && this.image == other.image &&
                    this.defaultText == other.defaultText && this.hidden == other.hidden &&
                    this.ccw == other.ccw && this.angle == other.angle &&
                    this.centerLabel == other.centerLabel && this.colors == other.colors && this.legend == other.legend &&
                    this.subtitle == other.subtitle && this.title == other.title &&
                    this.chartType == other.chartType && this.operations == other.operations &&
                    this.decimalPoints == other.decimalPoints && this.referenceText == other.referenceText &&
                    this.referenceValue == other.referenceValue && this.referenceOp == other.referenceOp &&
                    this.initial.compareTo(other.initial) == 0 &&
                    this.forbidNegativeValues == other.forbidNegativeValues &&
                    this.cardAction == other.cardAction && this.action == other.action &&
                    this.dialog == other.dialog && this.attach == other.attach && this.attachType == other.attachType &&
                    this.constant.compareTo(other.constant) == 0 && this.calculation == other.calculation &&
                    this.totalId == other.totalId && this.fields == other.fields && this.link == other.link
        } else {
            // Any object that is not a Visualization, null included, is unequal.
            false
        }
    }

    // Gson calls this for each Visualization it reads once the class is registered as that type's
    // adapter.
    class Deserialiser : JsonDeserializer<Visualization> {

        /**
         * This is a plain Gson with no adapters registered, so parsing here never re-enters this
         * deserializer. The dialog's dashboard is read again below through the context, so its
         * widgets' clauses and visualizations get the registered adapters.
         */
        private val gson: Gson = GsonBuilder().create()

        /**
         * A parse error in the body does not escape from here. It is logged and replaced with
         * defaults, and the op, field and dialog reads below still run on the same JSON.
         */
        override fun deserialize(
            json: JsonElement,
            typeOfT: Type,
            context: JsonDeserializationContext
        ): Visualization {
            val visualization: Visualization = try {
                // The anonymous TypeToken subclass supplies the Visualization type at runtime. The
                // plain Gson then reads every mapped key, dialog included, but without the
                // registered adapters.
                gson.fromJson<Visualization>(json, object : TypeToken<Visualization>() {}.type)
            } catch (ex: Exception) {
                // Prints the parser's message together with the whole offending JSON to standard
                // error, then the stack trace, so a bad widget can be found in the logs.
                System.err.println("cannot parse visualization: ${ex.message}\n$json")
                ex.printStackTrace()
                // Falls back to an all-default instance: empty strings and lists, decimalPoints
                // 1.0, referenceValue "0.0" and a new Dashboard as dialog.
                Visualization()
            }
            // op, ops and field are mapped to ignored keys above, so they are read from the raw JSON here
            return visualization.copy(
                op = json.getString("op"),
                ops = json.getStringsList("op"),
                field = json.getString("field"),
                dialog = (json as? JsonObject)?.get("dialog")?.takeIf { it.isJsonObject }
                    ?.let { context.deserialize<Dashboard>(it, Dashboard::class.java) } ?: visualization.dialog
            )
        }
    }
}
