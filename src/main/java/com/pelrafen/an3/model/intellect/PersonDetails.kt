package com.pelrafen.an3.model.intellect

/** An item of the server's `secure/persons` list: the person catalogue entry that personDetails() returns. */
typealias PersonDetails = PersonDetail
