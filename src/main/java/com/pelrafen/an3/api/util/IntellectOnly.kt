package com.pelrafen.an3.api.util

/*
     This annotation indicates that it is an api method/class,
     and its presence or default behavior should not be changed
     without agreement with the authors of the branch with intellect.
     Do not use generation plugins on such code.
 */

@Retention(AnnotationRetention.SOURCE)
annotation class IntellectOnly
