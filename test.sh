#!/bin/sh
# Starts Jetty and checks each export
mvn -q jetty:run & pid=$!
for i in $(seq 300); do curl -s localhost:8080 >/dev/null && break; sleep 1; done
s=http://localhost:8080/ p=0 f=0
t() { if [ "$(curl -s "${s}HdClientUtil?command=ExportAsPDF$1")" = "${s}WorkOrder.do?woID=$2" ]; then p=$((p+1)); else f=$((f+1)); echo "FAIL $1"; fi; }
t "ForJobsheet&exportPDFFrom=jobSheet&workOrderID=41&templateId=Job%20Sheet%2F2&PORTALID=3" "41&fromListView=false&woMode=jobSheetPrintWO&jId=Job+Sheet%2F2&PORTALID=3"
t "&woID=13&PORTALID=6" "13&PORTALID=6"
kill $pid
echo "$p passed, $f failed"
[ $f = 0 ]
