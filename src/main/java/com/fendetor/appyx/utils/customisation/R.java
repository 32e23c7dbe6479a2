package com.fendetor.appyx.utils.customisation;

public final class R {
}
