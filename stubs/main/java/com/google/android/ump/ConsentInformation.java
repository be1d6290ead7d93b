// Stand-in for the consent SDK's consent state; the launcher only declares a field of this type.
package com.google.android.ump;

public interface ConsentInformation {
}
