/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.calsarix.openset;

class EmptyPlaceholder {
}
