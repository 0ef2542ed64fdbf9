#!/usr/bin/env python3
"""Writes each AAR's R.java with only the symbols its R.txt lists, their values
taken from the app's R.java that aapt made (as Gradle does; aapt's
--extra-packages would give every package every symbol).
usage: r-classes.py APP_R_JAVA OUT_DIR APP_PACKAGE AAR_DIR..."""
import os, re, sys

app_r, out, app_pkg, aars = sys.argv[1], sys.argv[2], sys.argv[3], sys.argv[4:]
values, arrays, cls = {}, {}, None
text = open(app_r, encoding='utf-8').read()
for m in re.finditer(r'public static final class (\w+) \{|public static final int (\w+)\s*=\s*(\w+);'
                     r'|public static final int\[\] (\w+) = \{([^}]*)\};', text):
    if m.group(1):
        cls = m.group(1)
    elif m.group(2):
        values[(cls, m.group(2))] = m.group(3)
    else:
        arrays[(cls, m.group(4))] = ' '.join(m.group(5).split())
for aar in aars:
    rtxt, manifest = os.path.join(aar, 'R.txt'), os.path.join(aar, 'AndroidManifest.xml')
    if not os.path.isfile(rtxt) or not os.path.getsize(rtxt) or not os.path.isfile(manifest):
        continue
    pkg = re.search(r'package="([^"]+)"', open(manifest, encoding='utf-8').read()).group(1)
    if pkg == app_pkg:
        continue
    by_type = {}
    for line in open(rtxt, encoding='utf-8'):
        parts = line.split()
        if len(parts) < 3:
            continue
        kind, typ, name = parts[0], parts[1], parts[2]
        if kind == 'int[]':
            decl = f'public static int[] {name} = {{ {arrays.get((typ, name), "")} }};'
        else:
            decl = f'public static int {name} = {values.get((typ, name), "0")};'
        by_type.setdefault(typ, []).append(decl)
    d = os.path.join(out, *pkg.split('.'))
    os.makedirs(d, exist_ok=True)
    with open(os.path.join(d, 'R.java'), 'w', encoding='utf-8') as f:
        f.write(f'package {pkg};\n\npublic final class R {{\n')
        for typ, decls in by_type.items():
            f.write(f'  public static final class {typ} {{\n')
            f.writelines(f'    {x}\n' for x in decls)
            f.write('  }\n')
        f.write('}\n')
