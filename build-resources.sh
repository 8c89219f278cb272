#!/bin/sh
# Run by pom.xml before the tests, with the local Maven repository as its argument:
# writes R.java's ids as aapt's public lines, packages the resources into target/resources.ap_
# and takes androidx.test:monitor's classes out of its AAR for the tests' class path.
set -e
repo=$1
mkdir -p target/public/values target/monitor
awk -F'[ =;{]+' 'BEGIN { print "<resources>" }
  $5 == "class" { type = $6 }
  $4 == "int" { name = $5; if (type == "style") gsub(/_/, ".", name)
    print "<public type=\"" type "\" name=\"" name "\" id=\"" $6 "\"/>" }
  END { print "</resources>" }' src/main/java/com/bellabex/shop/R.java > target/public/values/public.xml
aapt package -f -M src/main/AndroidManifest.xml -S target/public -S src/main/res --auto-add-overlay \
  -I "$repo/org/robolectric/android-all/14-robolectric-10818077/android-all-14-robolectric-10818077.jar" \
  -F target/resources.ap_
cd target/monitor && jar xf "$repo/androidx/test/monitor/1.8.0/monitor-1.8.0.aar" classes.jar
