#!/usr/bin/env python3
"""Resolve a merge conflict in excluded-sources.txt: a path stays listed if both sides list it, or if
one side added it; removals win. Reasons: a non-"does not compile yet" one wins, else ours.
usage (in the repo, during the merge): tools/merge-excluded.py"""
import subprocess
def side(n):
    out = subprocess.run(['git', 'show', f':{n}:excluded-sources.txt'], capture_output=True, text=True).stdout
    return {l.split(' # ')[0].strip(): l for l in out.splitlines() if l.strip()}
base, ours, theirs = side(1), side(2), side(3)
res = {}
for p in set(ours) | set(theirs):
    if (p in ours and p in theirs) or (p not in base):
        a, b = ours.get(p), theirs.get(p)
        pick = a or b
        if a and b and ' # does not compile yet' in a and ' # does not compile yet' not in b:
            pick = b
        res[p] = pick
open('excluded-sources.txt', 'w').write(''.join(res[p] + '\n' for p in sorted(res)))
