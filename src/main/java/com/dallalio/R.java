package com.dallalio;

public final class R {
}
