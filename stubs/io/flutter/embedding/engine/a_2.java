// Stand-in for Flutter's engine (R8-renamed): no Dart VM runs; it holds the Dart executor, whose
// messenger routes channel messages in process.
package io.flutter.embedding.engine;

import android.content.Context;

import dart.DartRunner;

public class a_2 {
    public final Context context;
    public final DartRunner c = new DartRunner();

    public a_2(Context context, Object dartVmArgs, boolean automaticallyRegisterPlugins) {
        this.context = context;
    }
}
