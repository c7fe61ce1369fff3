/*
 * Extends Robolectric's runner only in how the sandbox class loader is set up; every test class
 * here names it in RunWith.
 */
package cn.aldavex.godwars;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;

/**
 * Robolectric never loads javax.* classes in its sandbox, but the game's GL layer lives in
 * javax.microedition.lcdui and extends Android classes; this runner loads that package in the
 * sandbox too.
 */
public class GameRunner extends RobolectricTestRunner {

	public GameRunner(Class<?> testClass) throws InitializationError {
		super(testClass);
	}

	@Override
	protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
		InstrumentationConfiguration.Builder b =
				new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method));
		// Instrumented, so Robolectric rewrites these classes as it does its own.
		b.addInstrumentedPackage("javax.microedition.lcdui");
		// The configuration is rebuilt from the builder's fields so that an anonymous subclass can
		// override shouldAcquire.
		return new InstrumentationConfiguration(b.classNameTranslations, b.interceptedMethods,
				b.instrumentedPackages, b.instrumentedClasses, b.classesToNotAcquire, b.packagesToNotAcquire,
				b.classesToNotInstrument, b.packagesToNotInstrument, b.classesToNotInstrumentRegex) {
			@Override
			public boolean shouldAcquire(String name) {
				// Classes in javax.microedition.lcdui are loaded by the sandbox, and every other
				// name is decided as before.
				return name.startsWith("javax.microedition.lcdui.") || super.shouldAcquire(name);
			}
		};
	}
}
