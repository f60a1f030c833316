package com.valnoto.mmbwdyxcqll4.vivo;

/** Automatically generated file. DO NOT MODIFY */
public final class BuildConfig {
  public static final boolean DEBUG = false;
}
