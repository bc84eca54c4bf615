/*
 * Stand-in for Matisse's ImageEngine: the image loader Matisse's own grid would draw thumbnails
 * with. The stand-in Matisse hands picking to the system's picker, which draws its own, so it asks
 * nothing of the engine.
 */
package com.zhihu.matisse.engine;

public interface ImageEngine {
}
