#!/usr/bin/env bash
# Compile res/ with Debian's aapt (v1) against the API-29 framework-res.apk:
#  - R.java for the app package and (--extra-packages) every AAR package -> target/generated-sources/r
#  - binary resource apk (resources.arsc + compiled xml + binary manifest) -> target/resources.ap_
#  - then adds to every R.java the fields that an AAR's R.txt names but aapt did not make (styleables of dropped
#    android: attrs such as ColorStateListItem_android_lStar), so library code finds them.
set -euo pipefail
BASE="$1"; TARGET="$2"; FRAMEWORK="$3"
AAR_DIR="$TARGET/aar"; GEN="$TARGET/generated-sources/r"
rm -rf "$GEN"; mkdir -p "$GEN"
S_ARGS=(-S "$BASE/src/main/res")
while read -r r; do [ -n "$r" ] && S_ARGS+=(-S "$r"); done < "$AAR_DIR/res-dirs.txt"
A_ARGS=()
[ -d "$BASE/src/main/assets" ] && A_ARGS+=(-A "$BASE/src/main/assets")
EXTRA=$(sort -u "$AAR_DIR/packages.txt" | grep -vx "$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$BASE/src/main/AndroidManifest.xml" | head -1)" | paste -sd:)
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$BASE/src/main/AndroidManifest.xml" \
  -I "$FRAMEWORK" \
  "${S_ARGS[@]}" "${A_ARGS[@]}" \
  -J "$GEN" --extra-packages "$EXTRA" \
  -F "$TARGET/resources.ap_"
# R fix-up: fields named in an AAR's R.txt that aapt did not generate (values inlined, so no forward references)
perl -e '
  use strict; my ($gen, @rtxt) = @ARGV;
  my @rjava = split /\n/, `find "$gen" -name R.java`;
  open my $h, "<", $rjava[0] or die; local $/; my $src = <$h>; close $h;
  my (%have, $cls); $cls = "";
  for my $line (split /\n/, $src) {
    $cls = $1 if $line =~ /public static final class (\w+)/;
    if ($line =~ /public static final int(\[\])?\s+(\w+)\s*=\s*([-0-9a-fx]+)?/) { $have{"$cls $2"} = defined $3 ? $3 : "arr"; }
  }
  my %add;
  for my $f (@rtxt) { open my $r, "<", $f or next; local $/ = "\n";
    while (<$r>) { next unless /^int(?:\[\])? (\w+) (\w+) /; my ($t, $n) = ($1, $2);
      next if exists $have{"$t $n"} || exists $add{$t}{$n};
      if ($t eq "styleable" && $n =~ /^(\w+?)_android_(\w+)$/ && exists $have{"styleable $1_$2"}) { $add{$t}{$n} = $have{"styleable $1_$2"}; }
      else { $add{$t}{$n} = "0"; print STDERR "aapt.sh: R.$t.$n missing (set to 0)\n" if $ENV{R_VERBOSE}; } } }
  my $n = 0; $n += keys %{$add{$_}} for keys %add;
  for my $rj (@rjava) { open my $i, "<", $rj; local $/; my $s = <$i>; close $i;
    for my $t (keys %add) { my $ins = join "", map { "        public static final int $_ = $add{$t}{$_};\n" } sort keys %{$add{$t}};
      $s =~ s/(public static final class $t \{\n)/$1$ins/ or $s =~ s/(\n}\s*)$/\n    public static final class $t {\n$ins    }\n}\n/; }
    open my $o, ">", $rj; print $o $s; close $o; }
  print "aapt.sh: added $n R fields (named in R.txt, not made by aapt) to ".scalar(@rjava)." R.java files (R_VERBOSE=1 lists them)\n";
' "$GEN" $(cat "$AAR_DIR/rtxt.txt")
echo "aapt: R.java for app + $(echo "$EXTRA" | tr ':' '\n' | wc -l) packages; apk $TARGET/resources.ap_"
