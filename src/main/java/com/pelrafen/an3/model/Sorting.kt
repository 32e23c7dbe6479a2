package com.pelrafen.an3.model

/** Camera sort modes and the name comparison they use. */
object Sorting {
    enum class Cameras { Id, Name, Server, Manual }

    /** Compares names so that runs of digits compare by value ("cam 2" < "cam 10"), ignoring case. */
    @JvmStatic
    fun smartCompareNames(a: String?, b: String?): Int {
        val x = a.orEmpty()
        val y = b.orEmpty()
        var i = 0
        var j = 0
        while (i < x.length && j < y.length) {
            if (x[i].isDigit() && y[j].isDigit()) {
                val si = i
                val sj = j
                while (i < x.length && x[i].isDigit()) i++
                while (j < y.length && y[j].isDigit()) j++
                val c = x.substring(si, i).trimStart('0').padStart(20, '0').compareTo(y.substring(sj, j).trimStart('0').padStart(20, '0'))
                if (c != 0) return c
            } else {
                val c = x[i].lowercaseChar().compareTo(y[j].lowercaseChar())
                if (c != 0) return c
                i++
                j++
            }
        }
        return (x.length - i).compareTo(y.length - j)
    }
}
