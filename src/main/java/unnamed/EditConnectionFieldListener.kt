package unnamed

import com.pelrafen.an4.ui.edit_connection.EditConnectionModel

// index selects which connection field the entered text goes to
class EditConnectionFieldListener(
    val model: EditConnectionModel,
    val index: Int
) : Function1<String, Unit> {
    override fun invoke(text: String) {
        // 0 is the URL, 1 the user and 2 the password; any other index, negatives included, goes
        // to the name.
        when (index) {
            0 -> model.onUrlChanged(text)
            1 -> model.onUserChanged(text)
            2 -> model.onPasswChanged(text)
            else -> model.onNameChanged(text)
        }
    }

}
