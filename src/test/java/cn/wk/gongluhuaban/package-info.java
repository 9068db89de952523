@GraphicsMode(GraphicsMode.Mode.NATIVE)
package cn.wk.gongluhuaban;

import org.robolectric.annotation.GraphicsMode;
