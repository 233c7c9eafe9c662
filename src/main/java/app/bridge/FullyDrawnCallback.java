package app.bridge;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** The action a queue of fully-drawn callbacks stands for. */
public interface FullyDrawnCallback extends Function0<Unit> {
}
