#!/bin/bash
# Builds the app on Capacitor's Android sources and runs its tests under Robolectric.
set -e
T=target C=target/node_modules/@capacitor/android/capacitor/src/main
rm -rf $T && mkdir -p $T/gen
npm i -s --prefix $T @capacitor/android@6.2.1
mvn -q dependency:copy-dependencies -DoutputDirectory=$T/lib
for a in $T/lib/*.aar; do
  d=${a%.aar} && unzip -qo $a -d $d && mv $d/classes.jar $d.jar
  P=$P:$(grep -Po ' package="\K[^"]+' $d/AndroidManifest.xml)
done
for d in $T/lib/*/ $C src/main; do
  [ -d $d/res ] && aapt2 compile --dir $d/res -o $T/$((++i)).zip && R="$R -R $T/$i.zip"
done
aapt2 link -o $T/app.apk -I $T/lib/android-all-*.jar --manifest src/main/AndroidManifest.xml \
  -A src/main/assets -A $C/assets $R --auto-add-overlay \
  --java $T/gen --custom-package com.getcapacitor.android --extra-packages ${P:1}
javac -d $T/classes -cp "$T/lib/*" $(find src $C/java $T/gen -name '*.java')
java -cp "src/test/resources:$T/classes:$T/lib/*" org.junit.runner.JUnitCore com.calrarex.shoes.MainActivityTest
