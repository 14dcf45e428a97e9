#!/bin/sh
# Android build steps that Maven has no plugin for, run from pom.xml (generate-sources) with the
# JDK's home as $1: unpacks the AARs in target/aars, builds the resource package and R.java with
# aapt, and builds the native library "speex" for this machine.
set -e
T=target
rm -rf $T/aar
mkdir -p $T/aar $T/classes $T/test-classes $T/generated-sources/r $T/native

# Each AAR to target/aar/NAME/, its classes (and libs/*.jar) into the classes of its scope.
RES="-S src/main/res"
PKGS=""
for scope in compile runtime test; do
    [ -d $T/aars/$scope ] || continue
    out=$T/classes
    [ $scope = test ] && out=$T/test-classes
    for aar in $T/aars/$scope/*.aar; do
        name=$(basename "$aar" .aar)
        dir=$T/aar/$name
        unzip -q -o "$aar" -d "$dir"
        for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
            [ -f "$jar" ] && unzip -qq -o "$jar" -d $out -x 'META-INF/*' >/dev/null
        done
        [ $scope = test ] && continue
        PKGS="$PKGS:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)"
    done
done

# Libraries before those they depend on; coordinatorlayout's attrs clash with design 25.3.1.
for name in design appcompat-v7 cardview-v7 recyclerview-v7 transition; do
    [ -d $T/aar/$name/res ] && RES="$RES -S $T/aar/$name/res"
done
for dir in $T/aar/*/; do
    name=$(basename "$dir")
    case " design appcompat-v7 cardview-v7 recyclerview-v7 transition coordinatorlayout " in
        *" $name "*) continue ;;
    esac
    [ -d "$dir/res" ] && [ -d $T/aars/test ] && [ -f $T/aars/test/$name.aar ] && continue
    [ -d "$dir/res" ] && RES="$RES -S ${dir}res"
done

aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml $RES \
    -A src/main/assets -I /usr/share/android-framework-res/framework-res.apk \
    --extra-packages "com.google.android.gms$PKGS" \
    -J $T/generated-sources/r -F $T/resources.ap_

# The JNI half of org.evvotor.speex.SpeexEncoder, over the system's libspeex.
JDK=${1:-$JAVA_HOME}
gcc -shared -fPIC -O2 -I"$JDK/include" -I"$JDK/include/linux" \
    -o $T/native/libspeex.so src/main/c/speex_jni.c -lspeex
