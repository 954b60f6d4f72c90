// Stand-in for Facebook Audience Network's Ad (com.facebook.ads), the type its callbacks name.
package com.facebook.ads;

public interface Ad {
}
