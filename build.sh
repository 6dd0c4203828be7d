#!/bin/bash
# Compiles, links the resources with R.java's ids kept, and runs the tests under Robolectric.
set -e
M=~/.m2/repository
mvn -q test-compile
awk '/class [a-z]+ \{/{t=$5} / = 0x/{sub(/;/,"");print "com.sytenia.development100913:" t "/" $4 " = " $6}' src/main/java/com/sytenia/development100913/R.java > target/ids.txt
aapt2 compile --dir src/main/res -o target/res.zip
aapt2 link -I $M/org/robolectric/android-all/14*/*.jar --manifest src/main/AndroidManifest.xml --stable-ids target/ids.txt -o target/app.apk target/res.zip
unzip -p $M/androidx/test/monitor/1.8.0/monitor-1.8.0.aar classes.jar | (cd target/test-classes; jar x)
mvn test
