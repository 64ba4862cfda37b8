package com.facebook.ads;

/** Stand-in for the Facebook Audience Network SDK: what its listeners are told about. */
public interface Ad {
}
