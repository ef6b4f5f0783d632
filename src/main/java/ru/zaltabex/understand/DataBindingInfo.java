/*
 * Empty public class with no fields or methods, so it holds no state.
 */
package ru.zaltabex.understand;

public class DataBindingInfo {
}
