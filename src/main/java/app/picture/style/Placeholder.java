package app.picture.style;

/**
 * Empty class with no members or behavior.
 */
class Placeholder {
}
