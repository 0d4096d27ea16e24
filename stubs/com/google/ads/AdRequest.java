// Plain stand-in for the ad service's request, which cannot be had here: it carries nothing.
package com.google.ads;

public class AdRequest {
}
