package com.torlania.java;

/** Variable ids of the data-binding layouts, as DataBinderMapperImpl.BrNames names them. */
public class BR {
    public static final int _all = 0;
    public static final int data = 1;
    public static final int listener = 2;
}
