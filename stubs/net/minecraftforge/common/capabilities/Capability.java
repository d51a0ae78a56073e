// Stand-in for Forge's Capability: names a kind of thing a stack may give.
package net.minecraftforge.common.capabilities;

public class Capability<T> {
}
