// Stand-in for Forge's IModBusEvent: marks the events that a mod's own event bus takes.
package net.minecraftforge.fml.event.lifecycle;

public interface IModBusEvent {
}
