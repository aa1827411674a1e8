/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.melnetro.worldtalk.ui.set.password;

class PasswordPlaceholder {
}
