#!/usr/bin/env bash
# Perola back end: ./perola.sh start | stop | test
#   start: builds, starts PostgreSQL (127.0.0.1:5432, database/user/password perola) with the schema, and WildFly
#          26.1.3.Final (from Maven Central, in target/) serving Perola.ear and the example on http://127.0.0.1:8080
#   stop:  stops WildFly and PostgreSQL
#   test:  builds with the unit tests, starts both on a fresh database, runs the server tests, stops both
set -e
cd "$(dirname "$0")"
ROOT=$PWD
PG=/usr/lib/postgresql/15/bin
PGDATA=/tmp/perola/pgdata
WILDFLY=$ROOT/target/wildfly-26.1.3.Final
MVN="mvn -B -ntp"

start_database() {
	if [ ! -x $PG/initdb ]; then
		apt-get update -q && DEBIAN_FRONTEND=noninteractive apt-get install -y -q postgresql-15
		pg_ctlcluster 15 main stop 2> /dev/null || true # the package's own cluster would hold port 5432
	fi
	mkdir -p $PGDATA && chown postgres $PGDATA /tmp/perola
	[ -f $PGDATA/PG_VERSION ] || runuser -u postgres -- $PG/initdb -D $PGDATA -A trust -U postgres > /dev/null
	runuser -u postgres -- $PG/pg_ctl -D $PGDATA -l /tmp/perola/postgresql.log -w \
		-o "-c listen_addresses=127.0.0.1 -p 5432 -k /tmp/perola" start
	psql -h 127.0.0.1 -U postgres -tc "select 1 from pg_roles where rolname = 'perola'" | grep -q 1 ||
		psql -q -h 127.0.0.1 -U postgres -c "create user perola password 'perola'" -c "create database perola owner perola"
	PGOPTIONS="-c client_min_messages=warning" psql -q -v ON_ERROR_STOP=1 -h 127.0.0.1 -U perola perola -f framework-jpa/src/main/resources/sql/perola.sql
}

start_wildfly() {
	[ -d $WILDFLY ] || $MVN -q dependency:unpack -Dartifact=org.wildfly:wildfly-dist:26.1.3.Final:zip -DoutputDirectory=target
	local deployments=$WILDFLY/standalone/deployments
	$MVN -q dependency:copy -Dartifact=org.postgresql:postgresql:42.7.4 -DoutputDirectory=$deployments
	cp Perola/src/main/server/perola-ds.xml Perola/target/Perola.ear example/target/example.war $deployments/
	rm -f $deployments/*.failed $deployments/*.deployed
	nohup bash $WILDFLY/bin/standalone.sh -b 127.0.0.1 > target/wildfly.log 2>&1 &
	for i in $(seq 120); do
		[ -f $deployments/Perola.ear.deployed ] && [ -f $deployments/example.war.deployed ] && {
			echo "WildFly serves Perola.ear on http://127.0.0.1:8080 and the example on http://127.0.0.1:8080/example/"
			return
		}
		ls $deployments/*.failed > /dev/null 2>&1 && break
		sleep 1
	done
	echo "Perola.ear or example.war did not deploy: see target/wildfly.log" >&2
	return 1
}

stop() {
	[ -d $WILDFLY ] && bash $WILDFLY/bin/jboss-cli.sh --connect --command=:shutdown > /dev/null 2>&1 || true
	[ -f $PGDATA/postmaster.pid ] && runuser -u postgres -- $PG/pg_ctl -D $PGDATA -w -m fast stop || true
}

case "$1" in
start)
	$MVN -q install -DskipTests
	start_database
	start_wildfly
	;;
stop)
	stop
	;;
test)
	stop
	rm -rf $PGDATA
	$MVN clean install
	trap stop EXIT
	start_database
	start_wildfly
	$MVN -pl framework-facade-impl,example failsafe:integration-test failsafe:verify
	;;
*)
	echo "usage: $0 start | stop | test" >&2
	exit 2
	;;
esac
