/*
 * Empty package-private class with no members or behaviour.
 */
package app.cache;

class CacheMarker {
}
