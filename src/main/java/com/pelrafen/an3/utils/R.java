package com.pelrafen.an3.utils;

public final class R {
}
