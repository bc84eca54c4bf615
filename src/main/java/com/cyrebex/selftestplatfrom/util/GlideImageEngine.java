package com.cyrebex.selftestplatfrom.util;

import com.zhihu.matisse.engine.ImageEngine;

/**
 * The image engine the consultation screens hand to the Matisse picker. The picker here leaves
 * the thumbnails to the system's own picker, so it asks nothing of the engine.
 */
public class GlideImageEngine implements ImageEngine {
}
