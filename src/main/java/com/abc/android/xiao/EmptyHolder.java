/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.abc.android.xiao;

class EmptyHolder {
}
