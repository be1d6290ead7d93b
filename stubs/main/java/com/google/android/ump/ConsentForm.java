// Stand-in for the consent SDK's form; the launcher only declares a field of this type.
package com.google.android.ump;

public interface ConsentForm {
}
