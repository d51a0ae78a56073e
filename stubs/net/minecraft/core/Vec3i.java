// Stand-in for Minecraft's Vec3i: three whole coordinates.
package net.minecraft.core;

public interface Vec3i {
    int m_123341_();
    int m_123342_();
    int m_123343_();
}
