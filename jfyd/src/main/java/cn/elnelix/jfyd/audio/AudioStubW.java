/*
 * Declares an empty final class with no fields, methods or behavior.
 */
package cn.elnelix.jfyd.audio;

public final class AudioStubW {
}
