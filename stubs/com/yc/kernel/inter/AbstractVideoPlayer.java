/* Stands in for the YC video kernel's AbstractVideoPlayer (com.yc.kernel.inter), not served by Maven Central: the decoder engine type VideoPlayer is typed by; the stand-in has no engine. */
package com.yc.kernel.inter;

public abstract class AbstractVideoPlayer {
}
