package unnamed

enum class NavTargetNameParser {

    `public`,

    `private`;

    companion object {
        private const val DELIMITER = ","
    }

    /** Puts this entry's name first and appends the given names that are not entry names. */
    operator fun invoke(name: String?): String {

        if (name == null)
            return this.name

        // Input items that are entry names are dropped, so private("a, public") yields "private,
        // a"; null yields just this name.
        val list = listOf(this.name) + name.split(DELIMITER)
            .map(String::trim)
            .filterNot { string ->
                NavTargetNameParser.entries.any { string == it.name }
            }

        return list.joinToString(", ")
    }

}
