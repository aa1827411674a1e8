package app.picture.style;

/**
 * 占位文件
 */
class EmptyHolder {
}
