// Stand-in for Facebook Audience Network's Ad: any ad, passed to the listeners.
package com.facebook.ads;

public interface Ad {
}
