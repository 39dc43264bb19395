-- Schema of the Perola framework (PostgreSQL); safe to run again on an existing database.
create schema if not exists perola;

create table if not exists perola.application (
	abbreviation varchar(10) not null primary key,
	name varchar(100) not null
);

create table if not exists perola.operation (
	id bigserial primary key,
	application varchar(10) not null references perola.application,
	name varchar(100) not null,
	constraint operation_uk unique (application, name)
);

create table if not exists perola.role (
	abbreviation varchar(10) not null,
	application varchar(10) not null references perola.application,
	name varchar(100) not null,
	primary key (abbreviation, application)
);

create table if not exists perola.permission (
	role_abbreviation varchar(10) not null,
	role_application varchar(10) not null,
	operation bigint not null references perola.operation,
	primary key (role_abbreviation, role_application, operation),
	foreign key (role_abbreviation, role_application) references perola.role (abbreviation, application)
);

create table if not exists perola.workgroup (
	abbreviation varchar(15) not null,
	application varchar(10) not null references perola.application,
	name varchar(100) not null,
	primary key (abbreviation, application)
);

create table if not exists perola.credential (
	login varchar(500) not null,
	password varchar(150) not null,
	constraint credential_uk unique (login),
	primary key (login)
);

create table if not exists perola.assignment (
	credential_login varchar(500) not null references perola.credential,
	role_abbreviation varchar(10) not null,
	role_application varchar(10) not null,
	primary key (credential_login, role_abbreviation, role_application),
	foreign key (role_abbreviation, role_application) references perola.role (abbreviation, application)
);

create table if not exists perola.assignment_workgroup (
	credential_login varchar(500) not null references perola.credential,
	work_abbreviation varchar(15) not null,
	work_application varchar(10) not null,
	primary key (credential_login, work_abbreviation, work_application),
	foreign key (work_abbreviation, work_application) references perola.workgroup (abbreviation, application)
);

create table if not exists perola.users (
	id bigserial primary key,
	name varchar(500) not null,
	credential varchar(500) references perola.credential
);

create table if not exists perola.person (
	id bigint not null primary key references perola.users,
	sex varchar(1)
);

create table if not exists perola.company (
	id bigint not null primary key references perola.users
);

create table if not exists perola.document (
	id bigserial primary key,
	type varchar(10) not null,
	number varchar(50) not null,
	user_id bigint not null references perola.users
);

create table if not exists perola.configuration (
	conf_system varchar(50) not null,
	conf_key varchar(150) not null,
	conf_value varchar(500),
	primary key (conf_system, conf_key)
);

-- Authorization checks called by CredentialPersistenceImpl: 1 when the credential has it, else 0.
create or replace function perola."hasRole"(login varchar, application varchar, role varchar) returns integer as $$
	select case when exists (select 1 from perola.assignment a
		where a.credential_login = $1 and a.role_application = $2 and a.role_abbreviation = $3) then 1 else 0 end
$$ language sql stable;

create or replace function perola."hasPermission"(login varchar, application varchar, operation varchar) returns integer as $$
	select case when exists (select 1 from perola.assignment a
		join perola.permission p on p.role_abbreviation = a.role_abbreviation and p.role_application = a.role_application
		join perola.operation o on o.id = p.operation and o.application = a.role_application
		where a.credential_login = $1 and a.role_application = $2 and o.name = $3) then 1 else 0 end
$$ language sql stable;

-- In a workgroup: 1 when the credential is in the workgroup of the application and has the check there, else 0.
create or replace function perola."hasRoleInWorkgroup"(login varchar, application varchar, workgroup varchar, role varchar) returns integer as $$
	select case when exists (select 1 from perola.assignment_workgroup w
		where w.credential_login = $1 and w.work_application = $2 and w.work_abbreviation = $3)
		then perola."hasRole"($1, $2, $4) else 0 end
$$ language sql stable;

create or replace function perola."hasPermissionInWorkgroup"(login varchar, application varchar, workgroup varchar, operation varchar) returns integer as $$
	select case when exists (select 1 from perola.assignment_workgroup w
		where w.credential_login = $1 and w.work_application = $2 and w.work_abbreviation = $3)
		then perola."hasPermission"($1, $2, $4) else 0 end
$$ language sql stable;
