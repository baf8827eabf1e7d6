/*
 * Empty abstract base class with no members, so subclasses inherit nothing beyond Object.
 */
package com.mitavio.sdk;

public abstract class AbstractBase {
}
