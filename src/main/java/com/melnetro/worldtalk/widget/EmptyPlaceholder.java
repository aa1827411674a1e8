/*
 * Declares a package-private class with no fields or methods.
 */
package com.melnetro.worldtalk.widget;

class EmptyPlaceholder {
}
