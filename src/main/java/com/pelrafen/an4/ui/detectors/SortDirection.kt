package com.pelrafen.an4.ui.detectors

/** Order of an events list by time: ascending or descending. Written from this project's callers. */
enum class SortDirection { ASC, DSC }
