package com.mitavio.sdk

/**
 * One step of a reflective path: read a field by name ("FIELD_NAME"), a field by the suffix of
 * its type name ("FIELD_TYPE") or call a method without arguments ("METHOD"); [target] is the
 * name or type suffix, [fieldType] the field type a named field must have.
 */
class ReflectStep(val type: String, val target: String, val fieldType: String?)

/** Stands for the class of a null argument when a method is looked up by argument classes. */
class NullArgClass
