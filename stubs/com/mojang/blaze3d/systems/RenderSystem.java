// Stand-in for Minecraft's render system.
package com.mojang.blaze3d.systems;

import org.joml.Matrix4fStack;

public class RenderSystem {
    static final Matrix4fStack modelViewStack = new Matrix4fStack(16);

    public static Matrix4fStack getModelViewStack() { return modelViewStack; }
}
