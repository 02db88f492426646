// Stand-in for Forge's EventBus: reaches each @SubscribeEvent method whose parameter takes the event,
// a generic event also by its type argument, and each added listener of the event's class, in the order
// of their priorities. A bus with a marker type refuses a listener for an event that isn't one.
package net.minecraftforge.eventbus;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.function.Consumer;

import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.GenericEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class EventBus implements IEventBus {
	private final List<Object[]> listeners = new ArrayList<>();
	private final Class<?> markerType;

	public EventBus() {
		this(Event.class);
	}

	public EventBus(Class<?> markerType) {
		this.markerType = markerType;
	}

	@Override
	public void register(Object target) {
		boolean statics = target instanceof Class;
		for (Method method : (statics ? (Class<?>) target : target.getClass()).getMethods()) {
			if (method.isAnnotationPresent(SubscribeEvent.class) && method.getParameterCount() == 1 && statics == Modifier.isStatic(method.getModifiers())) {
				method.setAccessible(true);
				Object instance = statics ? null : target;
				add(method.getAnnotation(SubscribeEvent.class).priority(), method.getParameterTypes()[0], method.getGenericParameterTypes()[0], event -> {
					try {
						method.invoke(instance, event);
					} catch (ReflectiveOperationException e) {
						// A handler's exception arrives wrapped in RuntimeException; Forge's bus
						// rethrows the original.
						throw new RuntimeException(e.getCause() != null ? e.getCause() : e);
					}
				});
			}
		}
	}

	@Override
	@SuppressWarnings("unchecked")
	public <T extends Event> void addListener(EventPriority priority, boolean receiveCancelled, Class<T> eventType, Consumer<T> consumer) {
		add(priority, eventType, eventType, event -> consumer.accept((T) event));
	}

	private void add(EventPriority priority, Class<?> eventType, Type genericType, Consumer<Event> call) {
		if (!markerType.isAssignableFrom(eventType))
			throw new IllegalArgumentException(eventType + " is not a subtype of the bus's base type " + markerType);
		listeners.add(new Object[]{priority, eventType, genericType, call});
		listeners.sort(Comparator.comparing(l -> (EventPriority) l[0]));
	}

	@Override
	@SuppressWarnings("unchecked")
	public void post(Event event) {
		for (Object[] listener : new ArrayList<>(listeners)) {
			if (((Class<?>) listener[1]).isInstance(event) && genericMatches((Type) listener[2], event))
				((Consumer<Event>) listener[3]).accept(event);
		}
	}

	private static boolean genericMatches(Type parameter, Event event) {
		if (!(event instanceof GenericEvent) || !(parameter instanceof ParameterizedType))
			return true;
		Type argument = ((ParameterizedType) parameter).getActualTypeArguments()[0];
		if (argument instanceof ParameterizedType)
			argument = ((ParameterizedType) argument).getRawType();
		return argument.equals(((GenericEvent<?>) event).getGenericType());
	}
}
