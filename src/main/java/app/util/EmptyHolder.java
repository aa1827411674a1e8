package app.util;

/**
 * 占位用的空类
 */
public class EmptyHolder {
}
