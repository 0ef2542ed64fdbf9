#!/usr/bin/env python3
"""Fixed point of the build: retries every file whose reason in excluded-sources.txt starts with
"does not compile yet" (or only those matching --only REGEX), compiles, lists again each file that
fails with its first error, and repeats until kotlinc and javac pass. Lines with any other reason
(duplicate, island, old version, ...) stay as they are.
usage: tools/settle-excluded.py REPO_DIR [--only REGEX] [--keep]   (--keep: retry nothing, only list new failures)"""
import os, re, subprocess, sys
D = os.path.abspath(sys.argv[1]); os.chdir(D)
only = sys.argv[sys.argv.index('--only') + 1] if '--only' in sys.argv else None
keep = '--keep' in sys.argv
LIST = 'excluded-sources.txt'
PFX = 'does not compile yet'
subprocess.run(['mvn', '-B', '-q', '-o', 'generate-sources', 'dependency:build-classpath',
                '-Dmdep.outputFile=target/fp/cp.txt'], check=True)
lines = [l.rstrip('\n') for l in open(LIST) if l.strip()]
if not keep:
    lines = [l for l in lines if not (l.split(' # ', 1)[-1].startswith(PFX) and (only is None or re.search(only, l)))]
open(LIST, 'w').write(''.join(l + '\n' for l in lines))
for it in range(60):
    r = subprocess.run([os.path.join(os.path.dirname(os.path.abspath(__file__)), 'fast-compile.sh'), D], capture_output=True, text=True)
    print(it, r.stdout.strip().replace('\n', ' | '), flush=True)
    if r.returncode == 0:
        print('fixed point'); break
    errs = {}
    k = 'kotlinc rc=0' not in r.stdout
    for l in open('target/fp/' + ('k.log' if k else 'j.log'), errors='replace'):
        m = re.match(r'target/src/(\S+?\.(?:kt|java)):\d+(?::\d+)?: error: (.*)', l)
        if m: errs.setdefault(m.group(1), m.group(2))
    if not errs:
        print(open('target/fp/' + ('k.log' if k else 'j.log')).read()[-3000:]); sys.exit(1)
    have = {l.split(' # ')[0].strip() for l in open(LIST) if l.strip()}
    with open(LIST, 'a') as f:
        for p, msg in errs.items():
            full = 'src/main/java/' + p if os.path.exists('src/main/java/' + p) else 'stubs/' + p
            if full not in have:
                f.write(f'{full} # {PFX}: {msg.strip()[:160]}\n')
    print('  listed', len(errs), flush=True)
# keep the list sorted by path
lines = sorted({l.rstrip('\n') for l in open(LIST) if l.strip()})
open(LIST, 'w').write(''.join(l + '\n' for l in lines))
